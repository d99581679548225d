// Stand-in for Minecraft's TrackedData: a key of a DataTracker.
package net.minecraft;

public final class class_2940<T> {
}
