// Stand-in for AndroidAutoSize's me.jessyan.autosize.internal.CancelAdapt.
// Marker: an Activity or Fragment implementing it keeps the system density (no adaptation).
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
