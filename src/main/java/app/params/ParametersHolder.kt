package app.params

/**
 * ParametersHolder — simple holder for instance creation parameters.
 */
class ParametersHolder(val values: MutableList<Any?> = ArrayList()) {
    /**
     * Renders a snapshot copy of the values so later edits to the list do not alter an already
     * built string.
     */
    override fun toString(): String = "DefinitionParameters${values.toList()}"

    companion object DefaultsMarker
}
