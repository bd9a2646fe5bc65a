/*
 * Three-component float vector used for sensor samples and the axes derived from them. Both
 * constructors compute the length and unit components up front. normalized builds a new vector
 * from the stored unit components, and project combines dot, normalized and scale. Every
 * arithmetic method returns a new instance instead of changing this one.
 */
package com.norvera.rpcontrol.accel;

public class Vector3 {
    private float x;
    private float y;
    private float z;
    private float length;
    private float[] unit;

    public Vector3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;

        this.length = (float) Math.sqrt(x*x + y*y + z*z);
        this.unit = new float[3];
        // A zero vector has length 0, so these become NaN (0 / 0); normalizing it or projecting
        // onto it gives NaN components without throwing.
        this.unit[0] = x / this.length;
        this.unit[1] = y / this.length;
        this.unit[2] = z / this.length;
    }

    /**
     * Reads the first three entries; an array shorter than three throws
     * ArrayIndexOutOfBoundsException.
     */
    public Vector3(float[] components) {
        this.x = components[0];
        this.y = components[1];
        this.z = components[2];

        this.length = (float) Math.sqrt(x*x + y*y + z*z);
        this.unit = new float[3];
        this.unit[0] = x / this.length;
        this.unit[1] = y / this.length;
        this.unit[2] = z / this.length;
    }

    public float dot(Vector3 other) {
        return other.getX()*x + other.getY()*y + other.getZ()*z;
    }

    public Vector3 normalized() {
        return new Vector3(this.unit);
    }

    public Vector3 scale(float factor) {
        return new Vector3(x * factor, y * factor, z * factor);
    }

    public float getX() {
        return x;
    }

    public Vector3 subtract(Vector3 other) {
        return new Vector3(x - other.getX(), y - other.getY(), z - other.getZ());
    }

    public float getY() {
        return y;
    }

    /**
     * Example: (1, 0, 0) × (0, 1, 0) = (0, 0, 1).
     */
    public Vector3 cross(Vector3 other) {
        return new Vector3(y*other.getZ() - z*other.getY(), z*other.getX() - x*other.getZ(), x*other.getY() - y*other.getX());
    }

    public float getZ() {
        return z;
    }

    /**
     * Example: (3, 4, 0) projected onto (2, 0, 0) gives dotProduct 3 and result (3, 0, 0).
     */
    public Vector3 project(Vector3 other) {
        // a (dot) normalize(b) gives the length of the projection of a onto b
        float dotProduct = this.dot(other.normalized());

        // Then, that length times normalized b gives a vector in the direction of b, with the appropriate length
        return other.normalized().scale(dotProduct);
    }

    public String toString() {
        return "(" + x + ", " + y + ", " + z + ")";
    }
}
