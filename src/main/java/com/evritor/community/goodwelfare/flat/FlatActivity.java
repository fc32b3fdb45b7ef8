/*
 * Empty, deprecated activity subclass that adds nothing to BaseSwipBackAppCompatActivity.
 */
package com.evritor.community.goodwelfare.flat;

import com.evritor.community.BaseSwipBackAppCompatActivity;

@Deprecated
public class FlatActivity extends BaseSwipBackAppCompatActivity {
}
