package app.form.upload

import com.valdevel.component_base_domain.HttpError
import common.result.Failure
import app.errors.ErrorMessages
import ti.n0_2

/**
 * Always yields the unauthorized Failure.
 */
class UnauthorizedResultLambda {
    suspend operator fun n0_2.invoke(): Any {
        return Failure(HttpError(Throwable(ErrorMessages.unauthorizedMessage())))
    }
}
