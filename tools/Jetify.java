/*
 * Rewrites each command-line path through one shared Jetifier processor into a ".jetified" copy,
 * then swaps that copy in for the original.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

/** Build step: rewrites each given support-library AAR in place to AndroidX (and strips its signature). */
public class Jetify {
  public static void main(String[] args) throws Exception {
    Processor processor = Processor.Companion.createProcessor3(
        ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, true, null);
    for (String name : args) {
      File in = new File(name), out = new File(name + ".jetified");
      Set<FileMapping> files = new HashSet<>();
      files.add(new FileMapping(in, out));
      processor.transform2(files, true, false);
      // Stops at the first failing step; if only the rename fails, the original is already deleted
      // and the output keeps its ".jetified" name.
      if (!out.exists() || !in.delete() || !out.renameTo(in)) throw new IllegalStateException("not jetified: " + name);
      System.out.println("jetified " + name);
    }
  }
}
