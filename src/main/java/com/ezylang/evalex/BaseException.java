/*
 * A checked exception that carries its message plus the start and end positions and the text of
 * the expression. All are set once in the constructor and read as public final fields.
 */
package com.ezylang.evalex;

/** Base of the EvalEx exceptions: the message and the span of the expression it concerns. */
public class BaseException extends Exception {
    public final int startPosition;
    public final int endPosition;
    public final String expressionString;

    public BaseException(int startPosition, int endPosition, String expressionString, String message) {
        super(message);
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.expressionString = expressionString;
    }
}
