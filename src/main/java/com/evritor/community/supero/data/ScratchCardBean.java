/*
 * Holds one scratch-card draw result: whether it won, a draw count, a tip text and a product name.
 * All are plain fields with accessors, and the class is Serializable.
 */
package com.evritor.community.supero.data;

import java.io.Serializable;

/**
 * @content 刮刮卡活动bean
 */
public class ScratchCardBean implements Serializable {
    /**
     * The field is named isWinning, but its setter is setWinning, so bean-style tools see the
     * property as "winning".
     */
    private boolean isWinning;
    private String drawCount;
    private String winningTips;
    private String productName;

    public boolean isWinning() {
        return isWinning;
    }

    public void setWinning(boolean winning) {
        isWinning = winning;
    }

    public String getDrawCount() {
        return drawCount;
    }

    public void setDrawCount(String drawCount) {
        this.drawCount = drawCount;
    }

    public String getWinningTips() {
        return winningTips;
    }

    public void setWinningTips(String winningTips) {
        this.winningTips = winningTips;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    @Override
    public String toString() {
        // Example: a win with drawCount "2", tips "ok" and product "pen" prints
        // ScratchCardBean{isWinning=true, drawCount=2, winningTips='ok', productName='pen'}.
        // drawCount is unquoted even though it is a String.
        return "ScratchCardBean{" +
                "isWinning=" + isWinning +
                ", drawCount=" + drawCount +
                ", winningTips='" + winningTips + '\'' +
                ", productName='" + productName + '\'' +
                '}';
    }
}
