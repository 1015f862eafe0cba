/*
 * Walks the form's element results in order and fills two shared outputs: multipart parts in
 * params and question/answer rows in results. Each element first has its value reformatted for
 * date types 7 and 8, then passed through formatResultValue and written as three parts keyed by
 * its position. A summary row is added for every type except 9 and 10; type 16 shows a placeholder
 * when its value is non-empty, and type 17 parses its raw value as a nested result list and builds
 * the text through a summary builder. The group and non-group branches differ only in the token
 * and builder classes they use.
 */
package app.form.upload

import ticket.TicketRepository
import com.valdevel.core.ValdevelApp
import com.valdevel.data_form_builder.data.FormBuilderResultDao
import com.valdevel.domain_form_builder.data.FormBuilderResultDomainDao
import com.valdevel.domain_form_builder.data.RawResultDomainDao
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import ticket.TicketApi

internal class FormResultMapperLambda(
    private val formResult: FormBuilderResultDomainDao,
    private val params: HashMap<String, okhttp3.RequestBody>,
    private val results: ArrayList<RawResultDomainDao>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {

        // The position in elementResults is the index in the part keys, so the three parts of the
        // third element are "element_id[2]", "value[2]" and "presence[2]".
        for (index1 in 0 until formResult.elementResults.size) {
            val elementResult = formResult.elementResults[index1]

            var valueNoReformat =
                elementResult.value
            // Types 7 and 8 pass different TicketApi pattern pairs to reformatDate; all other
            // types keep the raw value.
            if (elementResult.type == 7) {
                valueNoReformat = TicketApi.reformatDate(
                    elementResult.value,
                    TicketApi.frontSide1,
                    TicketApi.backSide1
                )
            } else if (elementResult.type == 8) {
                valueNoReformat = TicketApi.reformatDate(
                    elementResult.value,
                    TicketApi.frontSide2,
                    TicketApi.backSide2
                )
            }

            if (elementResult.isGrup) {
                val index = index1
                val value_x = formatResultValue(
                    valueNoReformat,
                    elementResult
                )

                // elementId, the formatted value and presence must be non-null. The !! checks
                // throw otherwise, ending the loop with params already partly filled; a key
                // already in params is overwritten.
                params["element_id["+ index +"]"] = TicketApi.intToRequestBody(elementResult.elementId!!)
                params["value["+ index +"]"] = TicketApi.stringToRequestBody(value_x!!)
                params["presence["+ index +"]"] = TicketApi.intToRequestBody(elementResult.presence!!)
                // Types 9 and 10 still send their parts, but they get no summary row.
                if (elementResult.type != 10 && elementResult.type != 9) {
                    if (elementResult.type == 16) {
                        var output = value_x
                        // An empty value stays empty, and any other value is shown as the
                        // localized contains-file text instead of its content.
                        if (output != "") {
                            output = ValdevelApp.application.getString(app.res2.StringRes.contains_file)
                        }
                        results.add(RawResultDomainDao(elementResult.question, output))
                    } else if (elementResult.type == 17) {
                        try {
                            // The builder writes its summary into this reference; starting from ""
                            // means a builder that writes nothing gives an empty answer.
                            val ref = Ref.ObjectRef<String>()
                            ref.element = ""
                            val typeToken = FormResultListToken().type
                            val listDraft =
                                ValdevelApp.gson.fromJson<List<FormBuilderResultDao>>(elementResult.rawValue, typeToken)
                            // Gson returns null for a null or empty raw value, and in that case no
                            // row is added. A parse failure is caught below and also skips the
                            // row.
                            if (listDraft != null) {
                                // coroutineScope suspends until the builder and any children it
                                // starts have finished, so ref.element is complete when it is
                                // read.
                                coroutineScope { FormResultSummaryBuilder(listDraft, ref)(this) }

                                results.add(RawResultDomainDao(elementResult.question, ref.element))
                            }
                        } catch (exp: Exception) {
                            // please catch the exception properly
                        }
                    } else {
                        results.add(
                            RawResultDomainDao(
                                elementResult.question,
                                elementResult.rawValue
                            )
                        )
                    }
                }
            } else {
                val index = index1
                // Same steps as the group branch, except that parsing uses FormResultListTokenTwo
                // and the summary comes from FormSummaryBuilder.
                val value_y = formatResultValue(
                    valueNoReformat,
                    elementResult
                )
                params["element_id["+ index +"]"] = TicketApi.intToRequestBody(elementResult.elementId!!)
                params["value["+ index +"]"] = (TicketApi.stringToRequestBody(value_y!!))
                params["presence["+ index +"]"] = TicketApi.intToRequestBody(elementResult.presence!!)
                if (elementResult.type != 10 && elementResult.type != 9) {
                    if (elementResult.type == 16) {
                        var output = value_y
                        if (output != "") {
                            output = ValdevelApp.application.getString(app.res2.StringRes.contains_file)
                        }
                        results.add(RawResultDomainDao(elementResult.question, output))
                    } else if (elementResult.type == 17) {
                        try {
                            val ref = Ref.ObjectRef<String>()
                            ref.element = ""
                            val typeToken = FormResultListTokenTwo().type
                            val listDraft =
                                ValdevelApp.gson.fromJson<List<FormBuilderResultDao>>(elementResult.rawValue, typeToken)
                            // A null parse result adds no row, and a parse exception is swallowed
                            // below, so this element then has parts but no summary.
                            if (listDraft != null) {
                                coroutineScope { FormSummaryBuilder(listDraft, ref)(this) }

                                results.add(RawResultDomainDao(elementResult.question, ref.element))
                            }
                        } catch (exp: Exception) {
                            // please catch the exception properly
                        }
                    } else {
                        results.add(
                            RawResultDomainDao(
                                elementResult.question,
                                elementResult.rawValue
                            )
                        )
                    }
                }
            }
        }

    }
}
