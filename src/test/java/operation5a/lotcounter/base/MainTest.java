/*
 * Tests Main's command-line run against a temporary folder, checking both the info.txt file it
 * writes and what it prints to standard output. The expected counts show that only names with an
 * upper-case N, E, S or W, like lot001N.dat, are counted. Standard output is swapped for an
 * in-memory buffer before each test and restored afterwards, so prints can be compared as text.
 */
package operation5a.lotcounter.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream oldOut;

    @Before
    public void captureOut() {
        oldOut = System.out;
        // Autoflush makes each println reach the buffer before the assertions read it.
        System.setOut(new PrintStream(out, true));
    }

    @After
    public void restoreOut() {
        // Restoring the saved stream keeps later tests printing to the real console.
        System.setOut(oldOut);
    }

    /**
     * The file always uses \r\n line endings, whereas the console check below uses %n, the
     * platform separator.
     */
    private static String info(int n, int e, int s, int w) {
        return "Number of building facing north: \r\n" + n + "\r\n"
                + "Number of building facing east: \r\n" + e + "\r\n"
                + "Number of building facing south: \r\n" + s + "\r\n"
                + "Number of building facing west: \r\n" + w + "\r\n";
    }

    @Test
    public void countsFolderAndReplacesEarlierTotals() throws Exception {
        File folder = temp.getRoot();
        // lower case, another letter and a name of only 7 characters are not counted
        for (String name : new String[] {"lot001N.dat", "lot002N.dat", "lot003E.dat", "lot004S.dat",
                "lot005W.dat", "lot006W.dat", "lot007n.dat", "lot008X.dat", "lot009N"}) {
            new File(folder, name).createNewFile();
        }
        Main.main(new String[] {folder.getPath()});
        File info = new File(folder, "info.txt");
        assertEquals(info(2, 1, 1, 2), new String(Files.readAllBytes(info.toPath()), StandardCharsets.ISO_8859_1));
        assertEquals(String.format("N: 2%nE: 1%nS: 1%nW: 2%n"), out.toString());

        // After deleting one N lot and adding an E lot, N drops from 2 to 1 and E rises from 1 to
        // 2, so info.txt must hold fresh totals, not appended ones.
        new File(folder, "lot001N.dat").delete();
        new File(folder, "lot010E.dat").createNewFile();
        Main.main(new String[] {folder.getPath()});
        assertEquals(info(1, 2, 1, 2), new String(Files.readAllBytes(info.toPath()), StandardCharsets.ISO_8859_1));
    }

    @Test
    public void missingFolderWritesNothing() {
        File missing = new File(temp.getRoot(), "missing");
        Main.main(new String[] {missing.getPath()});
        // The folder must not be created as a side effect of the failed write.
        assertEquals(String.format("Could not create a new file!%n"), out.toString());
        assertFalse(missing.exists());
    }
}
