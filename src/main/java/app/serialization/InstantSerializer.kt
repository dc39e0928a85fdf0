package app.serialization

import su.c_2
import uu.e_2
import uu.f_2
import uu.i_2

object InstantSerializer : c_2<qu.c_2> {
    override val descriptor: f_2 = i_2.a("Instant", e_2.i_2)

    override fun deserialize(decoder: vu.e_2): qu.c_2 = qu.c_2.Companion.c(decoder.B())

    /**
     * The output is value.toString(), so deserialize has to accept exactly that text.
     */
    override fun serialize(encoder: vu.f_2, value: qu.c_2) {
        encoder.C(value.toString())
    }
}
