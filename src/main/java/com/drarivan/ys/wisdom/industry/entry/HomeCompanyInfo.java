/*
 * Company marker for the home map: ID, label and position as text percentages, plus a settable
 * selection flag and list index.
 */
package com.drarivan.ys.wisdom.industry.entry;

import java.io.Serializable;

/**
 * 首页地图企业信息
 */
public class HomeCompanyInfo implements Serializable {

    int corpId;//企业ID
    String spotName;//名称
    /**
     * The value is text, so "25" must be parsed and scaled by width / 100; on an 800 px map that
     * gives 200 px.
     */
    String x;//横向位置，地图宽度的百分比
    String y;//纵向位置，地图高度的百分比
    boolean select;//是否选中
    int position;//列表位置

    public int getCorpId() {
        return corpId;
    }

    public String getSpotName() {
        return spotName;
    }

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
