// Usage: java Jetify.java CLASSES_DIR PACKAGE_DIR...   (run by android-prep.sh after the AAR classes are unpacked)
// What Gradle's jetifier does to the pre-androidx libraries the app uses (arouter-api 1.5.2): rewrites their
// class files' references to the support library onto the androidx names, so _ARouter hands a routed
// androidx Fragment its arguments and starts activities through androidx's ActivityCompat.
import java.io.*;
import java.nio.file.*;
import java.util.*;

public class Jetify {
    static final String[][] MAP = {
            {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
            {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
            {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
            {"android/support/annotation/", "androidx/annotation/"}};

    public static void main(String[] args) throws IOException {
        for (int i = 1; i < args.length; i++) {
            Path dir = Paths.get(args[0], args[i]);
            if (!Files.isDirectory(dir)) continue;
            try (var files = Files.walk(dir)) {
                for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    byte[] in = Files.readAllBytes(p), out = rewrite(in);
                    if (out != null) Files.write(p, out);
                }
            }
        }
    }

    /** The class with its constant pool's UTF8 entries mapped, or null when nothing changed. */
    static byte[] rewrite(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            int size;
            switch (tag) {
                case 1:
                    String s = in.readUTF(), t = s;
                    for (String[] m : MAP) t = t.replace(m[0], m[1]);
                    changed |= !t.equals(s);
                    out.writeUTF(t);
                    continue;
                case 5: case 6: size = 8; i++; break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: size = 4; break;
                case 15: size = 3; break;
                default: size = 2;
            }
            byte[] entry = new byte[size];
            in.readFully(entry);
            out.write(entry);
        }
        if (!changed) return null;
        in.transferTo(out);
        return bytes.toByteArray();
    }
}
