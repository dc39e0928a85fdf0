package app.auth;

public class IdsInfo {

    @he.c_2("ids_authority")
    @he.a_2
    private String idsAuthority;
    @he.c_2("m_ids_authority")
    @he.a_2
    private String mIdsAuthority;
    @he.c_2("is_ids_enabled")
    @he.a_2
    private Boolean isIdsEnabled;

    public String getIdsAuthority() {
        return idsAuthority;
    }

    /**
     * Boxed Boolean can be null; compare with Boolean.TRUE.equals instead of unboxing.
     */
    public Boolean getIsIdsEnabled() {
        return isIdsEnabled;
    }

    public String getMIdsAuthority() {
        return mIdsAuthority;
    }

}
