package httpclient.support

/**
 * These two keys share a value type but are separate instances.
 */
public val pluginStateKey: dr.a_2<ar.c_2> = dr.a_2()

public val requestStateKey: dr.a_2<ar.c_2> = dr.a_2()

public val responseKey: dr.a_2<br.c_2> = dr.a_2()

public val errorKey: dr.a_2<ResponseException> = dr.a_2()

public val decodedResponseKey: dr.a_2<br.c_2> = dr.a_2()
