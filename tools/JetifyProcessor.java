/*
 * Copies a jar from the local Maven repository and rewrites its class files: each one goes through
 * replace, which swaps every exact constant-pool entry built by utf8Entry for the entry of the
 * other name. main then writes the rewritten jar next to a pom whose first groupId and artifactId
 * are changed.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.zip.*;

/**
 * Build helper (run by the pom): does for the ARouter annotation processor what Gradle's Jetifier
 * does, so that it knows AndroidX fragments. arouter-compiler 1.5.2 looks for subclasses of
 * android.support.v4.app.Fragment; this writes a copy of its jar with that class name replaced
 * by androidx.fragment.app.Fragment, under its own coordinates in the local repository, with the
 * original's dependencies.
 * Usage: java JetifyProcessor.java <localRepository>
 */
public class JetifyProcessor {
    static final byte[] FROM = utf8Entry("android.support.v4.app.Fragment");
    static final byte[] TO = utf8Entry("androidx.fragment.app.Fragment");

    /** A class file's constant-pool entry for this text: tag 1, length, bytes. */
    static byte[] utf8Entry(String s) {
        // The length is two big-endian bytes, so the 31-byte source name gives the prefix 1, 0, 31
        // and the 30-byte target gives 1, 0, 30; because each entry carries its own length, a
        // one-byte-shorter entry keeps the constant pool readable.
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        byte[] e = new byte[b.length + 3];
        e[0] = 1;
        e[1] = (byte) (b.length >> 8);
        e[2] = (byte) b.length;
        System.arraycopy(b, 0, e, 3, b.length);
        return e;
    }

    static byte[] replace(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Scans left to right without overlaps; a match skips past the whole pattern, so replaced
        // bytes are never scanned again.
        for (int i = 0; i < data.length; ) {
            boolean match = i + FROM.length <= data.length;
            for (int j = 0; match && j < FROM.length; j++) match = data[i + j] == FROM[j];
            if (match) {
                out.write(TO, 0, TO.length);
                i += FROM.length;
            } else {
                out.write(data[i++]);
            }
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        Path repo = Paths.get(args[0]);
        Path source = repo.resolve("com/alibaba/arouter-compiler/1.5.2");
        Path target = repo.resolve("com/sybetro/build/arouter-compiler-androidx/1.5.2");
        Files.createDirectories(target);
        Path jar = target.resolve("arouter-compiler-androidx-1.5.2.jar");
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(source.resolve("arouter-compiler-1.5.2.jar")));
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(jar))) {
            // Each entry is written as a new ZipEntry carrying only its name, so the other entry
            // metadata is not copied; non-class entries, directories included, pass through
            // unchanged.
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                if (e.getName().endsWith(".class")) data = replace(data);
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(data);
                out.closeEntry();
            }
        }
        // replaceFirst changes only the first match of each tag, so any later groupId or
        // artifactId, such as those of dependencies, stays as it is.
        String pom = Files.readString(source.resolve("arouter-compiler-1.5.2.pom"))
                .replaceFirst("<groupId>com.alibaba</groupId>", "<groupId>com.sybetro.build</groupId>")
                .replaceFirst("<artifactId>arouter-compiler</artifactId>", "<artifactId>arouter-compiler-androidx</artifactId>");
        Files.writeString(target.resolve("arouter-compiler-androidx-1.5.2.pom"), pom);
    }
}
