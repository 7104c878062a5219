package com.webank.mbank.ocr.net;

/**
 * Stand-in for the WeBank OCR SDK (not served): the number read from a bank card.
 */
public class EXBankCardResult {
    public String bankcardNo;
}
