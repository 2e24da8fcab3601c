// Stub of a download library: the network type.
package h.g.a;

public enum r { ALL }
