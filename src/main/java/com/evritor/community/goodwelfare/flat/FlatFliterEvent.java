/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.evritor.community.goodwelfare.flat;

public class FlatFliterEvent {
}
