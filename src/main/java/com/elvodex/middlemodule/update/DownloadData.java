package com.elvodex.middlemodule.update;

/**
 * A row of the download table: the URL, the file it is saved to and the offset to resume from.
 */
public class DownloadData {
    public String url;
    public String filePath;
    public long startPos;

    public DownloadData() {
    }

    public DownloadData(String url, String filePath, long startPos) {
        this.url = url;
        this.filePath = filePath;
        this.startPos = startPos;
    }
}
