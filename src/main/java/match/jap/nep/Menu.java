package match.jap.nep;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds the records that the tables pass to loadrecords and answers lookups by headword. A
 * headword is matched by its exact code points. Each record is the four strings that follow the
 * headword, kept in the order they were loaded, and an exact repeat under the same headword is
 * held once.
 */
public class Menu {

    private static final Map<String, Set<List<String>>> RECORDS = new HashMap<>();

    public static void loadrecords(String headword, String transliteration, String written,
            String kana, String romaji) {
        RECORDS.computeIfAbsent(headword, key -> new LinkedHashSet<>())
                .add(List.of(transliteration, written, kana, romaji));
    }

    /**
     * Loads both tables, then reads one headword a line from standard input and prints its
     * records, one a line, or a line saying that nothing was found. Input and output are UTF-8.
     */
    public static void main(String[] args) throws IOException {
        OtherRecords.check();
        OtherRecords16.check();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        String line;
        while ((line = in.readLine()) != null) {
            Set<List<String>> found = RECORDS.getOrDefault(line, Set.of());
            if (found.isEmpty()) {
                out.println("Nothing found for \"" + line + "\"");
            }
            for (List<String> record : found) {
                out.println(String.join(" ", record));
            }
        }
    }
}
