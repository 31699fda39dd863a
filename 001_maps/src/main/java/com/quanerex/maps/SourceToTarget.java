/*
 * Holds one link from a source index to a target index, with a float distance and time and byte
 * counts such as rails, bridges, tolls and turn types. Kryo fills instances by reflection when
 * decoding, and Gson writes the same instance fields out as JSON. Static fields like DIVIDER are
 * skipped by both, so they are not part of the binary or JSON form.
 */
package com.quanerex.maps;

public class SourceToTarget {

    private static final byte DIVIDER = 2;
    /**
     * Kryo reads these instance fields by reflection, so renaming, retyping, adding or removing
     * any of them changes the binary layout this class can decode.
     */
    private int fromIndex;
    private int toIndex;
    private float distance;
    private float time;
    /**
     * Each count is a signed byte holding -128 to 127, so a caller passing (byte) 200 stores -56.
     */
    private byte rails;
    private byte bridges;
    private byte viaducts;
    private byte tunnels;
    private byte tolls;
    private byte ferries;
    private byte highwayTurns;
    private byte avenueTurns;
    private byte secondaryTurns;

    /**
     * Kryo uses this no-argument constructor to create each element before it sets the fields.
     */
    public SourceToTarget() {
    }

    /**
     * The byte counters keep their default of zero when this constructor is used.
     */
    public SourceToTarget(final int fromIndex, final int toIndex, final float distance, final float time) {
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
        this.distance = distance;
        this.time = time;
    }

    public int getFromIndex() {
        return fromIndex;
    }

    public void setFromIndex(int fromIndex) {
        this.fromIndex = fromIndex;
    }

    public int getToIndex() {
        return toIndex;
    }

    public void setToIndex(int toIndex) {
        this.toIndex = toIndex;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getTime() {
        return time;
    }

    public void setTime(float time) {
        this.time = time;
    }

    public byte getRails() {
        return rails;
    }

    public void setRails(byte rails) {
        this.rails = rails;
    }

    public byte getBridges() {
        return bridges;
    }

    public void setBridges(byte bridges) {
        this.bridges = bridges;
    }

    public byte getViaducts() {
        return viaducts;
    }

    public void setViaducts(byte viaducts) {
        this.viaducts = viaducts;
    }

    public byte getTunnels() {
        return tunnels;
    }

    public void setTunnels(byte tunnels) {
        this.tunnels = tunnels;
    }

    public byte getTolls() {
        return tolls;
    }

    public void setTolls(byte tolls) {
        this.tolls = tolls;
    }

    public byte getFerries() {
        return ferries;
    }

    public void setFerries(byte ferries) {
        this.ferries = ferries;
    }

    public byte getHighwayTurns() {
        return highwayTurns;
    }

    public void setHighwayTurns(byte highwayTurns) {
        this.highwayTurns = highwayTurns;
    }

    public byte getAvenueTurns() {
        return avenueTurns;
    }

    public void setAvenueTurns(byte avenueTurns) {
        this.avenueTurns = avenueTurns;
    }

    public byte getSecondaryTurns() {
        return secondaryTurns;
    }

    public void setSecondaryTurns(byte secondaryTurns) {
        this.secondaryTurns = secondaryTurns;
    }
}
