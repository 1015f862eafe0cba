package com.ezylang.evalex.parser;

import app.text.StringUtils;

import com.ezylang.evalex.BaseException;

import token.Token;

/**
 * Thrown if an error occurs during expression parsing.
 */
public class ParseException extends BaseException {

    /**
     * Create a new exception with the fully qualified fields.
     *
     * @param startPosition the start position of the token in the expression.
     * @param endPosition the end position of the token in the expression.
     * @param expression the expression string being parsed.
     * @param message a message describing the exception details.
     */
    public ParseException(int startPosition, int endPosition, String expression, String message) {
        super(startPosition, endPosition, expression, message);
    }

    /**
     * Create a new exception based on the complete expression and a given description.
     *
     * @param expression the expression string being parsed.
     * @param message a message describing the exception details.
     */
    public ParseException(String expression, String message) {
        // This spans the whole expression, from position 1 up to its length.
        super(1, expression.length(), expression, message);
    }

    /**
     * Create a new exception based on a token value, start position, and a given description.
     *
     * @param token the token where the exception origin.
     * @param message a message describing the exception details.
     */
    public ParseException(Token token, String message) {
        // Unlike EvaluationException, the end here is inclusive. For example, "abc" at offset 4
        // gives 4..6.
        super(token.offset, token.value.length() + token.offset - 1, token.value, message);
    }

    @Override
    public final String toString() {
        return StringUtils.concat("ParseException(super=", super.toString(), ")");
    }

}
