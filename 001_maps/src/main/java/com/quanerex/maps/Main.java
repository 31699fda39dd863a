/*
 * Reads the file named by the first argument, decodes it with Kryo into an array of
 * SourceToTarget, and writes that array as JSON to a sibling file. Progress is printed to standard
 * output at each step, so the last line printed shows where a failure happened. On any exception
 * the message is printed and the exception is rethrown, and the finish line is printed either way.
 */
package com.quanerex.maps;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.serializers.DeflateSerializer;
import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.FileWriter;
import java.nio.file.Files;
import java.nio.file.Paths;

public class Main {

    /**
     * Each thread gets its own Kryo, since one Kryo instance is not meant to be shared across
     * threads. Kryo numbers registered classes in the order they are registered, so this order has
     * to match the side that wrote the file.
     */
    private static final ThreadLocal<Kryo> KRYOS = ThreadLocal.withInitial(() -> {
        Kryo kryo = new Kryo();
        kryo.register(SourceToTarget[].class);
        kryo.register(SourceToTarget.class);
        return kryo;
    });

    public static void main(String[] args) throws Exception {
        // A missing argument throws here, before the try block, so neither the error message nor
        // the finish line is printed.
        var fileName = args[0];
        System.out.println("START DECODER");
        try{
            var path = Paths.get(fileName);
            System.out.println("PATH FOUND");
            var input = new Input(new ByteArrayInputStream(Files.readAllBytes(path)));
            System.out.println("BYTES READED");
            var kryo = KRYOS.get();
            System.out.println("KRYO READY");
            // The array data is deflated twice.
            var innerDeflate = new DeflateSerializer(kryo.getSerializer(SourceToTarget[].class));
            // The outer wrapper inflates first and hands the result to the inner one, which
            // inflates again before the plain array serializer runs.
            var outerDeflate = new DeflateSerializer(innerDeflate);
            System.out.println("WILL DESEREALIZE");
            var result = kryo.readObject(input, SourceToTarget[].class, outerDeflate);
            System.out.println("DESEREALIZED");
            input.close();
            System.out.println("WILL SAVE FILE");
            Gson gson = new Gson();
            // The output name is the input name plus ".json", so "maps.bin" becomes
            // "maps.bin.json". An existing file with that name is overwritten.
            try (FileWriter writer = new FileWriter(fileName + ".json")) {
                gson.toJson(result, writer);
            }
            System.out.println("FILE SAVED");
        } catch (Exception e) {
            System.out.println(e.getMessage());
            throw e;
        } finally {
            System.out.println("FINISH DECODER");
        }
    }
}
