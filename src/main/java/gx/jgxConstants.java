package gx;

public interface jgxConstants {
}
