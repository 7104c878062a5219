package com.meituan.android.walle;

import android.content.Context;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for Walle (not served): reads the channel written into the installed APK's signing
 * block (a JSON value under id 0x71777777, {"channel":"..."}). Null when the APK has none, as
 * under Robolectric, where there is no APK.
 */
public final class WalleChannelReader {
    private static final int CHANNEL_ID = 0x71777777;
    private static final Pattern CHANNEL = Pattern.compile("\"channel\"\\s*:\\s*\"([^\"]*)\"");

    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        String apk = context.getApplicationInfo().sourceDir;
        if (apk == null) return null;
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long length = file.length();
            // end of central directory: its offset field points where the signing block ends
            for (long pos = length - 22; pos >= Math.max(0, length - 22 - 65535); pos--) {
                file.seek(pos);
                if (Integer.reverseBytes(file.readInt()) != 0x06054b50) continue;
                file.seek(pos + 16);
                long cdOffset = Integer.reverseBytes(file.readInt()) & 0xffffffffL;
                // Unlike Walle, which checks the block's "APK Sig Block 42" magic before it uses
                // the size, this stub trusts the size read here; any failed read lands in the
                // catch and gives null.
                file.seek(cdOffset - 24);
                long blockSize = Long.reverseBytes(file.readLong());
                byte[] block = new byte[(int) blockSize - 16];
                file.seek(cdOffset - blockSize);
                file.readFully(block);
                ByteBuffer pairs = ByteBuffer.wrap(block).order(ByteOrder.LITTLE_ENDIAN);
                while (pairs.remaining() >= 12) {
                    long pairLength = pairs.getLong();
                    int id = pairs.getInt();
                    byte[] value = new byte[(int) pairLength - 4];
                    pairs.get(value);
                    if (id != CHANNEL_ID) continue;
                    Matcher m = CHANNEL.matcher(new String(value, StandardCharsets.UTF_8));
                    return m.find() ? m.group(1) : null;
                }
                return null;
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
