package com.quanerex.maps;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.serializers.DeflateSerializer;
import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.FileWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class Main {
    private static final ThreadLocal<Kryo> KRYOS = ThreadLocal.withInitial(
        () -> {
            Kryo kryo = new Kryo();
            // Kryo assigns registration IDs in call order, so this order must match the one used
            // when the file was written.
            kryo.register(SourceToTarget[].class);
            kryo.register(SourceToTarget.class);
            return kryo;
        }
    );

    public static void main(String[] args) throws Exception {
        // Read outside the try, so a missing argument fails with its own exception, not the
        // wrapped message.
        String fileName = args[0];
        try {
            Path path = Paths.get(fileName);
            Input input = new Input(new ByteArrayInputStream(Files.readAllBytes(path)));
            Kryo kryo = KRYOS.get();
            // The data is deflated twice, so two deflate layers wrap the array serializer
            Serializer serializer = new DeflateSerializer(kryo.getSerializer(SourceToTarget[].class));
            serializer = new DeflateSerializer(serializer);
            SourceToTarget[] result = kryo.readObject(input, SourceToTarget[].class, serializer);
            input.close();

            Gson gson = new Gson();
            // Writes next to the input as "<name>.json", replacing any existing file.
            try (FileWriter writer = new FileWriter(fileName + ".json")) {
                gson.toJson(result, writer);
            }
        } catch (Exception e) {
            // Every read, decode or write failure ends up as this one message, with the real failure
            // as its cause.
            throw new Exception("Could not decompress the file", e);
        }
    }
}
