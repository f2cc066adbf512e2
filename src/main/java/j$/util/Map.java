package j$.util;

/** The desugared-library twin of java.util.Map that R8 marks map classes with; here it is java.util.Map itself. */
public interface Map extends java.util.Map {
}
