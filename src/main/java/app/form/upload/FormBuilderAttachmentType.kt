package app.form.upload

import com.google.gson.reflect.TypeToken
import co.id.valdevel.domain_garrodor.data.FormBuilderAttachmentDomainDao

/**
 * Type token for [FormBuilderAttachmentDomainDao].
 */
class FormBuilderAttachmentType : TypeToken<FormBuilderAttachmentDomainDao>()
