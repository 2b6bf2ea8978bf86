package com.special.synthesize.layer.blayer.assist;

/**
 * 信息层的基类，页面间传递的数据都从这里派生
 */
public class BaseInfo {
}
