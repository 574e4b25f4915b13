package stubserver;

/** One server action (an rq, or an rq/type pair). Runs after the token rule of its registration. */
@FunctionalInterface
public interface Action {
    Reply handle(Call call);
}
