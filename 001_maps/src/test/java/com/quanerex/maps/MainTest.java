/*
 * Checks Main against a route file written by RoutesFile and against plain text. A route file must
 * yield a JSON file beside it with ".json" appended. Plain text must print its error and the
 * finish line, throw KryoException and leave no JSON behind.
 */
package com.quanerex.maps;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esotericsoftware.kryo.KryoException;
import com.google.gson.Gson;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

class MainTest {

    @TempDir
    Path dir;

    @Test
    void decodesRoutesIntoJsonBesideTheFile() throws Exception {
        SourceToTarget[] routes = RoutesFile.sample();
        Path file = RoutesFile.write(dir.resolve("routes.bin"), routes);

        Main.main(new String[] {file.toString()});

        // Compared as exact text, so Main's JSON must match a default Gson's field order and
        // formatting.
        assertEquals(new Gson().toJson(routes), Files.readString(dir.resolve("routes.bin.json")));
    }

    @Test
    void printsTheErrorFinishesAndThrowsOnAFileThatIsNotRoutes() throws Exception {
        Path file = Files.writeString(dir.resolve("notes.txt"), "not routes");
        PrintStream console = System.out;
        var printed = new ByteArrayOutputStream();
        // Autoflush is on so everything Main prints reaches the buffer before the lines are read.
        System.setOut(new PrintStream(printed, true));
        try {
            assertThrows(KryoException.class, () -> Main.main(new String[] {file.toString()}));
        } finally {
            // Restored in finally so later tests print normally even when the assertion fails.
            System.setOut(console);
        }

        // \R matches any line break; the last line must be the finish message and the one before
        // it the error.
        String[] lines = printed.toString().split("\\R");
        assertTrue(lines[lines.length - 2].contains("ZipException"), printed.toString());
        assertEquals("FINISH DECODER", lines[lines.length - 1]);
        assertFalse(Files.exists(dir.resolve("notes.txt.json")));
    }
}
