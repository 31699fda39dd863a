/*
 * Checks Main on a route file written by RoutesFile, which must become matching Gson JSON beside
 * it, and on plain text, which must fail without writing JSON.
 */
package com.quanerex.maps;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.esotericsoftware.kryo.KryoException;
import com.google.gson.Gson;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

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

        assertEquals(new Gson().toJson(routes), Files.readString(dir.resolve("routes.bin.json")));
    }

    @Test
    void throwsWithItsCauseOnAFileThatIsNotRoutes() throws Exception {
        Path file = Files.writeString(dir.resolve("notes.txt"), "not routes");

        // Main rethrows the failure wrapped, so any exception type is accepted here; only its
        // message and its KryoException cause are pinned down.
        Exception thrown = assertThrows(Exception.class, () -> Main.main(new String[] {file.toString()}));

        assertEquals("Could not decompress the file", thrown.getMessage());
        assertInstanceOf(KryoException.class, thrown.getCause());
        // No JSON file may be created when decoding fails.
        assertFalse(Files.exists(dir.resolve("notes.txt.json")));
    }
}
