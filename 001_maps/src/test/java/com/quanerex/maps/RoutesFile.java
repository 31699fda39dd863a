package com.quanerex.maps;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Output;
import com.esotericsoftware.kryo.serializers.DeflateSerializer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Writes route files the way both parts' Main read them; 002_maps's test uses it too.
 */
public class RoutesFile {

    /**
     * Two routes, the first with byte counts set, one of them negative.
     */
    public static SourceToTarget[] sample() {
        SourceToTarget first = new SourceToTarget(1, 2, 3.5f, 60f);
        first.setRails((byte) 2);
        first.setTolls((byte) -3);
        first.setSecondaryTurns((byte) 127);
        return new SourceToTarget[] {first, new SourceToTarget(2, 7, 0.25f, 9f)};
    }

    /**
     * Kryo registered in Main's order, two deflate layers around the array serializer.
     */
    public static Path write(Path file, SourceToTarget[] routes) throws IOException {
        Kryo kryo = new Kryo();
        kryo.register(SourceToTarget[].class);
        kryo.register(SourceToTarget.class);
        var serializer = new DeflateSerializer(new DeflateSerializer(kryo.getSerializer(SourceToTarget[].class)));
        try (Output output = new Output(Files.newOutputStream(file))) {
            kryo.writeObject(output, routes, serializer);
        }
        return file;
    }
}
