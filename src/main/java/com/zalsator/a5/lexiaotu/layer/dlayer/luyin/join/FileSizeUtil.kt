/*
 * Sums file sizes beneath a directory by recursing into subdirectories and adding, for each plain
 * file, the byte count that its input stream reports as available.
 */
package com.zalsator.a5.lexiaotu.layer.dlayer.luyin.join

import java.io.File
import java.io.FileInputStream

/**
 * 文件大小数据工具
 */
class FileSizeUtil {
    companion object {
        /**
         * 计算一个目录下所有文件的总大小，缺失的文件会被创建
         */
        fun calculateTotalSize(file: File): Long {
            var totalSize = 0L
            for (subFile in file.listFiles()) {
                // Example: a folder with a 100-byte and a 200-byte file, plus a subfolder holding
                // a 50-byte file, totals 350.
                totalSize += if (subFile.isDirectory) {
                    calculateTotalSize(subFile)
                } else {
                    // An entry that was listed but no longer exists is created as an empty file
                    // and counts as zero bytes.
                    if (subFile.exists()) {
                        FileInputStream(subFile).use { fis -> fis.available().toLong() }
                    } else {
                        subFile.createNewFile()
                        0L
                    }
                }
            }
            return totalSize
        }

    }
}
