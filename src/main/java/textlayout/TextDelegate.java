package textlayout;

/** The drawable whose text a TextHelper lays out: told to measure its text again. */
public interface TextDelegate {
    void remeasure();
}
