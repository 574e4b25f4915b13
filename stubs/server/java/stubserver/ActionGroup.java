package stubserver;

/**
 * All actions of one rq group (TokenActions, VersionActions, later UserActions, MallActions, ...).
 * A group registers its handlers in {@link #register}; StubServer.GROUPS lists the groups.
 */
public interface ActionGroup {
    void register(Actions actions);
}
