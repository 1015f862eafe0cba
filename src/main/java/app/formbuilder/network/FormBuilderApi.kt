package app.formbuilder.network

import com.valdevel.data_form_builder.networking.response.AreaFormBuilderResponse
import com.valdevel.data_form_builder.networking.response.DropdownBuilderResponse
import tk.y0_2
import vk.f_2
import vk.j_2
import vk.y_2

interface FormBuilderApi {
    /**
     * The full url and headers are passed on every call.
     */
    @f_2
    suspend fun fetchDropdownBuilder(
        @y_2 url: String,
        @j_2 headers: Map<String, String>
    ): y0_2<DropdownBuilderResponse>

    @f_2
    suspend fun fetchAreaFormBuilder(
        @y_2 url: String,
        @j_2 headers: Map<String, String>
    ): y0_2<AreaFormBuilderResponse>
}
