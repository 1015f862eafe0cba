/*
 * A mutable holder for one token's text and its start offset.
 */
package token;

/** A token of an EvalEx expression: its text and where it starts (the evaluator's exceptions report both). */
public class Token {
    public int offset;
    public String value;
}
