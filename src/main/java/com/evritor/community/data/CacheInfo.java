/*
 * An empty class that declares no fields and no methods.
 */
package com.evritor.community.data;

public class CacheInfo {
}
