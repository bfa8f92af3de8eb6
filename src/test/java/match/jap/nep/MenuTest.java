/*
 * These tests run Menu.main with redirected standard input and output, feed it headword lines and
 * compare the printed text. They cover record order, exact code-point matching, repeated loading
 * and missing or empty input.
 */
package match.jap.nep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class MenuTest {

    /** Runs Menu.main with the given lines as standard input and returns what it printed. */
    private static String run(String... lines) throws Exception {
        // Both streams are saved so the finally block can restore them, even if main throws, and
        // later tests still use the real console.
        InputStream oldIn = System.in;
        PrintStream oldOut = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream(
                    (String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8)));
            System.setOut(new PrintStream(bytes, true, StandardCharsets.UTF_8));
            Menu.main(new String[0]);
        } finally {
            System.setIn(oldIn);
            System.setOut(oldOut);
        }
        // println ends lines with the platform separator, so it is mapped to \n to let the
        // expected strings hold on any system.
        return bytes.toString(StandardCharsets.UTF_8).replace(System.lineSeparator(), "\n");
    }

    @Test
    public void printsEveryRecordOfAHeadwordFromEitherTable() throws Exception {
        assertEquals("akelaa 只 ただ tada\n"
                + "akelaa 唯 ただ tada\n"
                + "akelaa 本の ほんの honno\n"
                + "akelaa 僅か わずか wazuka\n", run("अकेला"));
        assertEquals("siphaaris 他薦 たせん tasen\n"
                + "siphaaris 他薦 たぜん tazen\n"
                + "siphaaris 垂線 すいせん suisen\n"
                + "siphaaris 推挙 すいきょ suikyo\n"
                + "siphaaris 推薦 すいせん suisen\n"
                + "siphaaris 水仙 すいせん suisen\n"
                + "siphaaris 水洗 すいせん suisen\n"
                + "siphaaris 選奨 せんしょう senshou\n", run("सिफारिस"));
        assertEquals("chinee 炭水化物 たんすいかぶつ tansuikabutsu\n"
                + "chinee 砂糖 さとう satou\n", run("चिनी"));
    }

    @Test
    public void matchesHeadwordsByExactCodePoints() throws Exception {
        assertEquals("seedhee 会談 かいだん kaidan\n"
                + "seedhee 階段 かいだん kaidan\n", run("सीढी"));
        // The escaped spelling is a different code-point sequence from the one above, so it finds
        // a different set of records.
        assertEquals("seedhee 梯子 ていし teishi\n"
                + "seedhee 規模 きぼ kibo\n"
                + "seedhee 鱗 うろこ uroko\n"
                + "seedhee 梯子 はしご hashigo\n"
                + "seedhee 目盛り めもり memori\n", run("\u0938\u0940\u0922\u093c\u0940"));
        // A headword is not matched by a prefix: "सिर" gives 21 lines, none from the "सिर काटना"
        // entry.
        String sir = run("सिर");
        assertEquals(21, sir.split("\n").length);
        assertFalse(sir.contains("kaatanaa"));
        assertEquals("sir kaatanaa 首を切る くびをきる kubiwokiru\n", run("सिर काटना"));
    }

    @Test
    public void holdsAnExactRepeatOnce() throws Exception {
        String expected = "haath 手 て te\n"
                + "haath 手渡す てわたす tewatasu\n"
                + "haath 武器 ぶき buki\n"
                + "haath 腕 うで ude\n";
        assertEquals(expected, run("हात"));
        // Every run of main loads the tables again into the same static map, so a second call adds
        // exact repeats, yet the output stays the same.
        assertEquals(expected, run("हात"));
    }

    @Test
    public void reportsAMissingWordOrEmptyLineAndGoesOn() throws Exception {
        // A miss, including an empty line, prints the message and the loop still answers the next
        // line.
        assertEquals("Nothing found for \"xyz\"\n"
                + "Nothing found for \"\"\n"
                + "akhabaar 新聞 しんぶん shinbun\n", run("xyz", "", "अखबार"));
    }
}
