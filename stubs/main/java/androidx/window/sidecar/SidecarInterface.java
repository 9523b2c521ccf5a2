/*
 * Device stand-in: androidx.window.sidecar is provided by a device's system image, not by any
 * artifact. This is SidecarInterface as seen on a device without the sidecar: a type only.
 */
package androidx.window.sidecar;

public interface SidecarInterface {
}
