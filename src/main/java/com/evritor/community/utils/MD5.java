package com.evritor.community.utils;

/**
 * MD5 摘要，与通行码用的 passphrase.MD5 相同（32 位小写十六进制）。
 */
public class MD5 extends com.evritor.community.passphrase.MD5 {
}
