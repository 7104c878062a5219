package com.webank.mbank.ocr.net;

/**
 * Stand-in for the WeBank OCR SDK (not served): the fields read from an ID card, with the image
 * files and the 8-character quality warnings of each side.
 */
public class EXIDCardResult {
    public String name;
    public String sex;
    public String nation;
    public String birth;
    public String address;
    public String cardNum;
    public String office;
    public String validDate;
    public String frontFullImageSrc;
    public String backFullImageSrc;
    public String frontWarning;
    public String backWarning;
}
