package com.evritor.community.utils;

/**
 * The pinyin parser of the sort list, under the name the utils classes use.
 */
public class CharacterParser extends com.evritor.community.sortlistview.CharacterParser {
}
