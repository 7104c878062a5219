/*
 * Base for request callbacks that carries nine statistics strings through plain getters and
 * setters, each starting empty rather than null. getTag returns an empty string and mergeFrom does
 * nothing here; ServerCartManager falls back to getTag as its key URL, so this default gives it an
 * empty URL.
 */
package com.elvodex.framework.network;

public abstract class StatisCallBack<T> {

    /**
     * Empty defaults mean the getters return null only after a setter stores null.
     */
    private String statisId = "";
    private String statisName = "";
    private String statisType = "";
    private String statisValue = "";
    private String statisPage = "";
    private String statisAction = "";
    private String statisSource = "";
    private String statisCategory = "";
    private String statisExtra = "";

    //统计
    public String getStatisName() {
        return this.statisName;
    }

    public void setStatisName(String statiesName) {
        this.statisName = statiesName;
    }

    public String getStatisType() {
        return this.statisType;
    }

    public void setStatisType(String statisType) {
        this.statisType = statisType;
    }

    public String getStatisValue() {
        return this.statisValue;
    }

    public void setStatisValue(String statisValue) {
        this.statisValue = statisValue;
    }

    public String getStatisId() {
        return this.statisId;
    }

    public void setStatisId(String statisId) {
        this.statisId = statisId;
    }

    public String getStatisPage() {
        return this.statisPage;
    }

    public void setStatisPage(String statisPage) {
        this.statisPage = statisPage;
    }

    public String getStatisAction() {
        return this.statisAction;
    }

    public void setStatisAction(String statisAction) {
        this.statisAction = statisAction;
    }

    public String getStatisSource() {
        return this.statisSource;
    }

    public void setStatisSource(String statisSource) {
        this.statisSource = statisSource;
    }

    public String getStatisCategory() {
        return this.statisCategory;
    }

    public void setStatisCategory(String statisCategory) {
        this.statisCategory = statisCategory;
    }

    public String getStatisExtra() {
        return this.statisExtra;
    }

    public void setStatisExtra(String statisExtra) {
        this.statisExtra = statisExtra;
    }

    public static final String STATUS_ON = "1";

    public static final String STATUS_OFF = "0";

    /**
     * Empty unless overridden; ServerCartManager reads it as a fallback URL.
     */
    public String getTag() {
        return "";
    }

    /**
     * Empty here, so calling it copies no fields from the given callback.
     */
    public void mergeFrom(StatisCallBack statiesCallBack) {
    }
}
