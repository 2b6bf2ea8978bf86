package com.special.synthesize.layer.clayer.assist;

/**
 * 数据层的基类
 */
public class MVPModel implements MVPContract.Model {
}
