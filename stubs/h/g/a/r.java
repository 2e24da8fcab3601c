// Stub of a download library no registry serves: the network type.
package h.g.a;

public enum r { ALL }
