package com.evritor.community.individuation.ehouse;

import com.evritor.community.supero.PassCodeActivity;

/**
 * The house edition's common pass code: the same full-screen code as PassCodeActivity.
 */
public class CommonPassCodActivity extends PassCodeActivity {
}
