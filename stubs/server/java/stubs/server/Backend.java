// Stand-in for the app's backend: the in-memory state and the GraphQL resolvers that
// StandInServer serves through graphql-java (schema: stubs/server/schema.graphqls, seed data:
// stubs/server/seed.json).
package stubs.server;

import com.google.gson.Gson;
import graphql.GraphQLContext;
import graphql.GraphQLError;
import graphql.GraphqlErrorBuilder;
import graphql.execution.CoercedVariables;
import graphql.execution.DataFetcherExceptionHandlerResult;
import graphql.language.StringValue;
import graphql.language.Value;
import graphql.schema.Coercing;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLScalarType;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.TypeRuntimeWiring;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

@SuppressWarnings("unchecked")
final class Backend {
    /** A file part of a GraphQL multipart request, handed to resolvers as a VFileUpload value. */
    record Upload(String name, String contentType, byte[] bytes) {}

    static final String SOURCE = "agent-app";
    static final String PENDING = "pending", VERIFIED = "verified";
    static final double PROPERTY_PENDING = 3, PROPERTY_VERIFIED = 4, PROPERTY_FAILED = 5;

    private final StandInServer server;
    private final Map<String, Object> db;
    final Map<String, String> otps = new HashMap<>();
    final List<Upload> files = new ArrayList<>();

    Backend(StandInServer server) {
        this.server = server;
        var in = Backend.class.getResourceAsStream("seed.json");
        db = new Gson().fromJson(new InputStreamReader(Objects.requireNonNull(in, "seed.json"), StandardCharsets.UTF_8), Map.class);
    }

    // ---- state access ----
    List<Map<String, Object>> all(String name) { return (List<Map<String, Object>>) db.get(name); }
    Map<String, Object> leaderboard() { return (Map<String, Object>) db.get("leaderboard"); }
    Map<String, Object> agent(double id) { return find(all("agents"), a -> num(a.get("id")) == id); }
    Map<String, Object> agentByUsername(String username) {
        return find(all("agents"), a -> username.equalsIgnoreCase(str(a.get("email"))) || username.equals(a.get("phone")));
    }

    static <T> T find(Collection<T> items, Predicate<T> p) { return items.stream().filter(p).findFirst().orElse(null); }
    static double num(Object o) { return o == null ? 0 : ((Number) o).doubleValue(); }
    static String str(Object o) { return o == null ? null : o.toString(); }
    static String fmt(double d) { return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d); }
    static String now() { return Instant.now().toString(); }
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }
    static RuntimeException fail(String message) { return new RuntimeException(message); }

    static <T> List<T> page(List<T> items, Map<String, Object> pagination) {
        if (pagination == null || pagination.get("limit") == null) return items;
        int limit = (int) num(pagination.get("limit"));
        int offset = pagination.get("offset") != null ? (int) num(pagination.get("offset"))
                : Math.max(0, (int) num(pagination.get("page")) - 1) * limit;
        return items.stream().skip(offset).limit(limit).collect(Collectors.toList());
    }

    /** The calling agent, from the x-user-token header; every protected field starts here. */
    Map<String, Object> me(DataFetchingEnvironment env) {
        Map<String, Object> me = env.getGraphQlContext().get("agent");
        if (me == null) throw fail("Unauthorized");
        return me;
    }

    String store(Object upload) {
        if (!(upload instanceof Upload u) || u.bytes().length == 0) return null;
        files.add(u);
        return server.baseUrl() + "/files/" + (files.size() - 1);
    }

    // ---- rules that several resolvers share ----
    static boolean isLate(Map<String, Object> job) {
        Object due = job.get("dueDate");
        boolean open = PENDING.equals(job.get("status")) || num(job.get("statusId")) == PROPERTY_PENDING;
        return open && due != null && Instant.parse(str(due)).isBefore(Instant.now());
    }

    /** Hours gone past a job's due date (negative while it is still ahead); null without a due date. */
    static Double slaElapse(Map<String, Object> job) {
        Object due = job.get("dueDate");
        return due == null ? null : (Instant.now().toEpochMilli() - Instant.parse(str(due)).toEpochMilli()) / 3_600_000.0;
    }

    static boolean inRange(Object date, Map<String, Object> range) {
        if (range == null) return true;
        String day = date == null ? "" : str(date).substring(0, 10);
        String start = str(range.get("startDate")), end = str(range.get("endDate"));
        return (start == null || start.isEmpty() || day.compareTo(start) >= 0)
                && (end == null || end.isEmpty() || (!day.isEmpty() && day.compareTo(end) <= 0));
    }

    /** Payment filter: a status code or the app's filter label ("Paid to Bank", "Unpaid - Approved", ...). */
    static boolean paymentMatches(String filter, Object status) {
        if (filter == null || filter.isEmpty() || filter.equalsIgnoreCase("all")) return true;
        String f = filter.toLowerCase(Locale.ROOT);
        if (f.contains("pending")) return "pending".equals(status);
        if (f.contains("approved")) return "approved".equals(status);
        if (f.contains("unpaid")) return !"paid".equals(status);
        if (f.contains("paid")) return "paid".equals(status);
        return f.equals(status);
    }

    /** Address filter on a completed job's review: "processing" awaits approval, else as the payment filter. */
    static boolean reviewMatches(String filter, Object status) {
        return "processing".equalsIgnoreCase(filter) ? "pending".equals(status) : paymentMatches(filter, status);
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    Stream<Map<String, Object>> jobsOf(Map<String, Object> me) {
        return all("addresses").stream().filter(j -> num(j.get("agentId")) == num(me.get("id")));
    }

    Map<String, Object> myJob(DataFetchingEnvironment env, Map<String, Object> request, String status) {
        Map<String, Object> job = find(jobsOf(me(env)).collect(Collectors.toList()), j -> num(j.get("id")) == num(request.get("id")));
        if (job == null || (status != null && !status.equals(job.get("status")))) throw fail("Address verification not found");
        return job;
    }

    Map<String, Object> myProperty(DataFetchingEnvironment env, Object id) {
        Map<String, Object> me = me(env);
        Map<String, Object> p = find(all("properties"), x -> num(x.get("id")) == num(id) && num(x.get("agentId")) == num(me.get("id")));
        if (p == null) throw fail("Property not found");
        return p;
    }

    Map<String, Object> auth(Map<String, Object> agent, boolean withRefresh) {
        long id = (long) num(agent.get("id"));
        return m("firstname", agent.get("firstname"), "lastname", agent.get("lastname"), "phone", agent.get("phone"),
                "token", server.issue(id, "access", StandInServer.tokenLifetimeSeconds),
                "refreshToken", withRefresh ? server.issue(id, "refresh", StandInServer.REFRESH_LIFETIME_SECONDS) : null,
                "agent", m("id", String.valueOf(id), "status", agent.get("status"),
                        "isIdentityVerified", agent.get("isIdentityVerified"), "inactiveReason", agent.get("inactiveReason")));
    }

    Map<String, Object> leaderboardPage(String week, Map<String, Object> req) {
        List<Map<String, Object>> entries = ((List<Map<String, Object>>) leaderboard().get("entries")).stream()
                .filter(e -> week.equals(e.get("week")) && String.valueOf(req.get("level")).equalsIgnoreCase(str(e.get("levelName"))))
                .sorted(Comparator.comparingDouble(e -> num(e.get("position")))).collect(Collectors.toList());
        int size = req.get("size") == null ? Math.max(1, entries.size()) : (int) num(req.get("size"));
        int current = req.get("page") == null ? 1 : Math.max(1, (int) num(req.get("page")));
        int pages = (entries.size() + size - 1) / size;
        return m("data", page(entries, m("limit", (double) size, "page", (double) current)),
                "pagination", m("total", (double) entries.size(), "currentPage", (double) current, "pageSize", (double) size,
                        "pageCount", (double) pages, "nextPage", current < pages ? (double) current + 1 : null,
                        "previousPage", current > 1 ? (double) current - 1 : null));
    }

    String week(int index) {
        List<Map<String, Object>> weeks = (List<Map<String, Object>>) leaderboard().get("weeks");
        return index < weeks.size() ? str(weeks.get(index).get("week")) : "";
    }

    // ---- the engine's wiring ----
    RuntimeWiring wiring() {
        DataFetcher<Object> idAsString = env -> {
            Object id = ((Map<String, Object>) env.getSource()).get("id");
            return id instanceof Number n ? fmt(n.doubleValue()) : id;
        };
        return RuntimeWiring.newRuntimeWiring()
                .scalar(scalar("DateTime", v -> v, Object::toString))
                .scalar(scalar("VFileUpload", v -> v, v -> null))
                .type("Query", this::queries)
                .type("Mutation", this::mutations)
                .type("Address", b -> b
                        .dataFetcher("status", env -> m("status", ((Map<String, Object>) env.getSource()).get("status")))
                        .dataFetcher("isLate", env -> isLate(env.getSource())))
                .type("Property", b -> b.dataFetcher("isLate", env -> isLate(env.getSource())))
                .type("Property", b -> b.dataFetcher("slaElapse", env -> slaElapse(env.getSource())))
                .type("AuthAgent", b -> b.dataFetcher("id", idAsString))
                .type("AgentRef", b -> b.dataFetcher("id", idAsString))
                .type("Notification", b -> b.dataFetcher("id", idAsString))
                .build();
    }

    private static GraphQLScalarType scalar(String name, java.util.function.Function<Object, Object> in,
                                            java.util.function.Function<Object, Object> out) {
        return GraphQLScalarType.newScalar().name(name).coercing(new Coercing<Object, Object>() {
            @Override public Object serialize(Object value, GraphQLContext c, Locale l) { return out.apply(value); }
            @Override public Object parseValue(Object value, GraphQLContext c, Locale l) { return in.apply(value); }
            @Override public Object parseLiteral(Value<?> value, CoercedVariables v, GraphQLContext c, Locale l) {
                return value instanceof StringValue s ? s.getValue() : null;
            }
        }).build();
    }

    /** Errors reach the app as plain GraphQL errors carrying the resolver's message, e.g. "Unauthorized". */
    static CompletableFuture<DataFetcherExceptionHandlerResult> error(graphql.execution.DataFetcherExceptionHandlerParameters p) {
        Throwable e = p.getException();
        GraphQLError error = GraphqlErrorBuilder.newError().message(e.getMessage() != null ? e.getMessage() : e.toString())
                .path(p.getPath()).location(p.getSourceLocation()).build();
        return CompletableFuture.completedFuture(DataFetcherExceptionHandlerResult.newResult(error).build());
    }

    private TypeRuntimeWiring.Builder queries(TypeRuntimeWiring.Builder q) {
        return q
            .dataFetcher("banks", env -> { me(env); return all("banks"); })
            .dataFetcher("states", env -> all("states").stream()
                    .filter(s -> num(s.get("countryId")) == num(env.getArgument("countryId"))).collect(Collectors.toList()))
            .dataFetcher("lgas", env -> all("lgas").stream()
                    .filter(l -> num(l.get("stateId")) == num(env.getArgument("stateId"))).collect(Collectors.toList()))
            .dataFetcher("fetchFilterableLgasForAgent", env -> {
                List<Object> ids = (List<Object>) me(env).get("lgaIds");
                return all("lgas").stream().filter(l -> ids.contains(l.get("id"))).collect(Collectors.toList());
            })
            .dataFetcher("getAccountName", env -> {
                me(env);
                Map<String, Object> req = env.getArgument("request");
                Map<String, Object> bank = find(all("banks"), b -> num(b.get("id")) == num(req.get("accountBankId")));
                Object name = bank == null ? null : ((Map<String, Object>) bank.get("accounts")).get(req.get("accountNumber"));
                if (name == null) throw fail("Account not found");
                return m("accountName", name);
            })
            .dataFetcher("fetchIdentityTypes", env -> { me(env); return m("identityTypes", db.get("identityTypes")); })
            .dataFetcher("fetchFailedAddressVerificationReasons", env -> { me(env); return m("reasons", db.get("failedAddressReasons")); })
            .dataFetcher("fetchFailedVerificationReasons", env -> { me(env); return m("reasons", db.get("failedPropertyReasons")); })
            .dataFetcher("fetchAgentProfile", env -> {
                Map<String, Object> profile = new HashMap<>(me(env));
                Map<String, Object> bank = find(all("banks"), b -> Objects.equals(b.get("id"), profile.get("bankId")));
                profile.put("bankName", bank == null ? null : bank.get("name"));
                return profile;
            })
            .dataFetcher("isAgentApproved", env -> {
                Map<String, Object> me = me(env);
                boolean ok = Boolean.TRUE.equals(me.get("approved"));
                return m("ok", ok, "message", ok ? "Agent approved" : Objects.requireNonNullElse(me.get("inactiveReason"), "Agent not yet approved"));
            })
            .dataFetcher("fetchAgentDashboardDetails", env -> {
                Map<String, Object> me = me(env);
                List<Map<String, Object>> jobs = jobsOf(me).collect(Collectors.toList());
                List<Map<String, Object>> verified = jobs.stream().filter(j -> VERIFIED.equals(j.get("status"))).collect(Collectors.toList());
                long approved = verified.stream().filter(j -> !paymentMatches("pending", j.get("agentPaymentStatus"))).count();
                String weekAgo = Instant.now().minus(Duration.ofDays(7)).toString();
                List<Map<String, Object>> thisWeek = verified.stream()
                        .filter(j -> str(j.get("completedAt")).compareTo(weekAgo) >= 0).collect(Collectors.toList());
                Map<String, Object> guarantor = (Map<String, Object>) me.getOrDefault("guarantor", m("verified", 0.0, "pending", 0.0));
                return m("totalApproved", (double) approved, "totalUnapproved", (double) (verified.size() - approved),
                        "address", m("verified", (double) verified.size(), "pending", (double) (jobs.size() - verified.size())),
                        "guarantor", guarantor,
                        "weeklyMetrics", m("cumulativeAmount", thisWeek.stream().mapToDouble(j -> Double.parseDouble(str(j.get("price")))).sum(),
                                "verifiedAddressCount", (double) thisWeek.size(),
                                "lateAddressCount", (double) jobs.stream().filter(Backend::isLate).count()));
            })
            .dataFetcher("fetchAgentAddressVerifications", env -> {
                Map<String, Object> req = env.getArgument("request");
                Map<String, Object> f = (Map<String, Object>) Objects.requireNonNullElse(req.get("filter"), Map.of());
                List<Map<String, Object>> jobs = jobsOf(me(env))
                        .filter(j -> j.get("status").equals(req.get("type")))
                        .filter(j -> f.get("lga") == null || num(j.get("lgaId")) == num(f.get("lga")))
                        .filter(j -> f.get("id") == null || num(j.get("id")) == num(f.get("id")))
                        .filter(j -> f.get("type") == null || f.get("type").equals(Boolean.TRUE.equals(j.get("isBusiness")) ? "business" : "residential"))
                        .filter(j -> f.get("status") == null || reviewMatches(str(f.get("status")), j.get("agentPaymentStatus")))
                        .collect(Collectors.toList());
                return m("addresses", page(jobs, (Map<String, Object>) req.get("pagination")));
            })
            .dataFetcher("fetchAddressVerificationsByCoordinate", env -> {
                me(env);
                Map<String, Object> req = env.getArgument("request");
                List<Map<String, Object>> open = all("addresses").stream()
                        .filter(j -> j.get("agentId") == null && PENDING.equals(j.get("status")))
                        .filter(j -> distanceKm(num(req.get("latitude")), num(req.get("longitude")),
                                Double.parseDouble(str(j.get("lattitude"))), Double.parseDouble(str(j.get("longitude")))) <= num(req.get("radius")))
                        .collect(Collectors.toList());
                return m("addresses", page(open, (Map<String, Object>) req.get("pagination")));
            })
            .dataFetcher("fetchAgentAddressVerificationById", env -> myJob(env, env.getArgument("request"), null))
            .dataFetcher("fetchProperties", env -> {
                Map<String, Object> me = me(env), req = env.getArgument("request");
                Map<String, Object> f = (Map<String, Object>) Objects.requireNonNullElse(req.get("filters"), Map.of());
                Map<String, Object> pagination = (Map<String, Object>) Objects.requireNonNullElse(req.get("pagination"), Map.of());
                List<Map<String, Object>> props = all("properties").stream()
                        .filter(p -> num(p.get("agentId")) == num(me.get("id")))
                        .filter(p -> f.get("statusId") == null || num(p.get("statusId")) == num(f.get("statusId")))
                        .filter(p -> f.get("isLate") == null || f.get("isLate").equals(isLate(p)))
                        .filter(p -> f.get("isAsset") == null || f.get("isAsset").equals(p.get("isAsset")))
                        .collect(Collectors.toList());
                return m("limit", pagination.getOrDefault("limit", (double) props.size()),
                        "page", pagination.getOrDefault("page", 1.0), "data", page(props, pagination));
            })
            .dataFetcher("fetchNotifications", env -> {
                Map<String, Object> me = me(env);
                return m("notifications", page(all("notifications").stream()
                        .filter(n -> n.get("agentId") == null || num(n.get("agentId")) == num(me.get("id")))
                        .sorted(Comparator.comparing((Map<String, Object> n) -> str(n.get("timeSent"))).reversed())
                        .collect(Collectors.toList()), env.getArgument("paginate")));
            })
            .dataFetcher("fetchAgentPaymentHistory", env -> {
                Map<String, Object> req = env.getArgument("request");
                Map<String, Object> f = (Map<String, Object>) Objects.requireNonNullElse(req.get("filter"), Map.of());
                List<Map<String, Object>> done = jobsOf(me(env)).filter(j -> VERIFIED.equals(j.get("status")))
                        .filter(j -> paymentMatches(str(f.get("agentPaymentStatus")), j.get("agentPaymentStatus")))
                        .filter(j -> inRange(j.get("completedAt"), (Map<String, Object>) f.get("agentSubmittedAt")))
                        .collect(Collectors.toList());
                return m("total", (double) done.size(),
                        "approvedPayment", fmt(sum(done, "approved")), "pendingPayment", fmt(sum(done, "pending")),
                        "addresses", page(done, (Map<String, Object>) req.get("pagination")));
            })
            .dataFetcher("getPaymentHistory", env -> {
                Map<String, Object> me = me(env), req = env.getArgument("request");
                Map<String, Object> f = (Map<String, Object>) Objects.requireNonNullElse(req.get("filter"), Map.of());
                return page(all("payments").stream().filter(p -> num(p.get("agentId")) == num(me.get("id")))
                        .filter(p -> inRange(p.get("paidAt"), (Map<String, Object>) f.get("agentSubmittedAt")))
                        .collect(Collectors.toList()), (Map<String, Object>) req.get("pagination"));
            })
            .dataFetcher("fetchLeaderboardLevels", env -> { me(env); return leaderboard().get("levels"); })
            .dataFetcher("fetchLeaderboardWeeks", env -> { me(env); return leaderboard().get("weeks"); })
            .dataFetcher("fetchLeaderboardData", env -> { me(env); return leaderboardPage(week(0), env.getArgument("request")); })
            .dataFetcher("fetchLeaderboardForSpecificWeek", env -> {
                me(env);
                Map<String, Object> req = env.getArgument("request");
                return leaderboardPage(str(req.get("weekOf")), req);
            })
            .dataFetcher("fetchLeaderboardLastWeekTopThree", env -> {
                me(env);
                return ((List<Object>) leaderboardPage(week(1), m("level", ((Map<String, Object>) env.getArgument("params")).get("level"))).get("data"))
                        .stream().limit(3).collect(Collectors.toList());
            })
            .dataFetcher("fetchAgentLeaderboard", env -> {
                Map<String, Object> me = me(env);
                String id = fmt(num(me.get("id")));
                Map<String, Object> entry = find((List<Map<String, Object>>) leaderboard().get("entries"),
                        e -> week(0).equals(e.get("week")) && id.equals(e.get("agentId")));
                String level = entry == null ? "UNRANKED" : str(entry.get("levelName"));
                return m("score", entry == null ? "0" : fmt(num(entry.get("score"))), "agentId", id,
                        "firstname", me.get("firstname"), "lastname", me.get("lastname"),
                        "position", entry == null ? null : entry.get("position"), "progression", entry == null ? null : entry.get("progression"),
                        "level", find((List<Map<String, Object>>) leaderboard().get("levels"), l -> level.equals(l.get("name"))));
            })
            .dataFetcher("fetchLeaderboardHelpInfo", env -> { me(env); return m("data", leaderboard().get("helpInfo")); })
            .dataFetcher("fetchLeaderboardAppInfo", env -> { me(env); return leaderboard().get("appInfo"); });
    }

    static double sum(List<Map<String, Object>> jobs, String paymentStatus) {
        return jobs.stream().filter(j -> paymentStatus.equals(j.get("agentPaymentStatus")))
                .mapToDouble(j -> Double.parseDouble(str(j.get("price")))).sum();
    }

    private TypeRuntimeWiring.Builder mutations(TypeRuntimeWiring.Builder mu) {
        return mu
            .dataFetcher("authenticate", env -> {
                if (!SOURCE.equals(env.getArgument("source"))) throw fail("Invalid source");
                Map<String, Object> agent = agentByUsername(env.getArgument("username"));
                if (agent == null || !agent.get("password").equals(env.getArgument("password"))) throw fail("Invalid username or password");
                return auth(agent, true);
            })
            .dataFetcher("refreshToken", env -> {
                Map<String, Object> agent = server.verify(env.getArgument("refreshToken"), "refresh");
                if (agent == null) throw fail("Unauthorized");
                long id = (long) num(agent.get("id"));
                return m("token", server.issue(id, "access", StandInServer.tokenLifetimeSeconds),
                        "refreshToken", server.issue(id, "refresh", StandInServer.REFRESH_LIFETIME_SECONDS));
            })
            .dataFetcher("register", env -> {
                Map<String, Object> data = env.getArgument("data");
                if (find(all("agents"), a -> a.get("phone").equals(data.get("phone"))
                        || (data.get("email") != null && str(data.get("email")).equalsIgnoreCase(str(a.get("email"))))) != null)
                    throw fail("An account with this email or phone already exists");
                double id = all("agents").stream().mapToDouble(a -> num(a.get("id"))).max().orElse(0) + 1;
                all("agents").add(m("id", id, "firstname", data.get("firstname"), "lastname", data.get("lastname"),
                        "email", data.get("email"), "phone", data.get("phone"), "password", data.get("password"),
                        "status", false, "approved", false, "isIdentityVerified", false, "inactiveReason", "Awaiting approval",
                        "available", false, "lgaIds", data.get("agentLga") == null ? new ArrayList<>() : new ArrayList<>(List.of(data.get("agentLga")))));
                return m("agent", m("id", id));
            })
            .dataFetcher("forgetPassword", env -> {
                Map<String, Object> agent = agentByUsername(env.getArgument("username"));
                if (agent == null) throw fail("No agent with this email or phone");
                String otp = String.format("%05d", new java.security.SecureRandom().nextInt(100000));
                otps.put(env.getArgument("username"), otp);
                System.out.println("[stand-in server] OTP for " + env.getArgument("username") + ": " + otp);
                return m("ok", true, "message", true);
            })
            .dataFetcher("verifyAgentOtp", env -> {
                Map<String, Object> req = env.getArgument("request");
                Map<String, Object> agent = agentByUsername(str(req.get("username")));
                if (agent == null || !req.get("otp").equals(otps.get(str(req.get("username"))))) throw fail("Invalid OTP");
                otps.remove(str(req.get("username")));
                return auth(agent, false);
            })
            .dataFetcher("updateAgentPassword", env -> {
                Map<String, Object> data = env.getArgument("data");
                Map<String, Object> agent = data.get("token") != null ? server.verify(str(data.get("token")), "access") : null;
                if (agent == null) agent = me(env);
                if (data.get("password") == null || str(data.get("password")).isEmpty()) throw fail("Password is required");
                agent.put("password", data.get("password"));
                return agent;
            })
            .dataFetcher("updateAgent", env -> {
                Map<String, Object> me = me(env), req = env.getArgument("request");
                for (String key : List.of("firstname", "lastname", "password", "phone", "email"))
                    if (req.get(key) != null) me.put(key, req.get(key));
                if (req.get("picture") != null) me.put("photo", req.get("picture"));
                Map<String, Object> bank = (Map<String, Object>) req.get("bankDetails");
                if (bank != null) {
                    me.put("bankId", bank.get("accountBankId"));
                    me.put("accountNumber", bank.get("accountNumber"));
                    me.put("accountName", bank.get("accountName"));
                }
                List<Object> lgas = (List<Object>) me.computeIfAbsent("lgaIds", k -> new ArrayList<>());
                for (Map<String, Object> l : (List<Map<String, Object>>) Objects.requireNonNullElse(req.get("lgasToAdd"), List.<Map<String, Object>>of()))
                    if (!lgas.contains(l.get("id"))) lgas.add(l.get("id"));
                for (Map<String, Object> l : (List<Map<String, Object>>) Objects.requireNonNullElse(req.get("lgasToRemove"), List.<Map<String, Object>>of()))
                    lgas.remove(l.get("id"));
                return me;
            })
            .dataFetcher("updateAgentAvailability", env -> {
                me(env).put("available", ((Map<String, Object>) env.getArgument("request")).get("status"));
                return m("ok", true);
            })
            .dataFetcher("verifyAgentIdentity", env -> {
                Map<String, Object> me = me(env), req = env.getArgument("request");
                if (!((List<Object>) db.get("identityTypes")).contains(req.get("idType")))
                    return m("ok", false, "message", "Unsupported identity type");
                if (!str(req.get("firstname")).equalsIgnoreCase(str(me.get("firstname")))
                        || !str(req.get("lastname")).equalsIgnoreCase(str(me.get("lastname"))))
                    return m("ok", false, "message", "Identity details do not match the agent");
                me.put("isIdentityVerified", true);
                me.put("idType", req.get("idType"));
                me.put("idNumber", req.get("idNumber"));
                return m("ok", true, "message", "Identity verified");
            })
            .dataFetcher("verifyAgentPhoto", env -> {
                Map<String, Object> me = me(env), req = env.getArgument("request");
                String photo = req.get("idNumber").equals(me.get("idNumber")) ? store(req.get("photo")) : null;
                if (photo != null) me.put("photo", photo);
                return m("match", photo != null);
            })
            .dataFetcher("addDevice", env -> {
                me(env).put("device", env.getArgument("request"));
                return m("ok", true, "message", "Device saved");
            })
            .dataFetcher("acceptAddressVerification", env -> {
                Map<String, Object> me = me(env), req = env.getArgument("request");
                Map<String, Object> job = find(all("addresses"), j -> num(j.get("id")) == num(req.get("id")));
                if (job == null || job.get("agentId") != null || !PENDING.equals(job.get("status")))
                    throw fail("Address verification is not available");
                job.put("agentId", me.get("id"));
                job.put("assignedAt", now());
                return m("isOk", true);
            })
            .dataFetcher("rejectAddressVerification", env -> {
                Map<String, Object> req = env.getArgument("request");
                Map<String, Object> job = "property".equalsIgnoreCase(str(req.get("verificationTypeCode")))
                        ? myProperty(env, req.get("id")) : myJob(env, req, PENDING);
                job.put("agentId", null);
                job.put("assignedAt", null);
                job.put(job.containsKey("statusId") ? "agentComment" : "comment", req.get("comment"));
                return m("isOk", true);
            })
            .dataFetcher("verifyAddressVerification", env -> {
                Map<String, Object> req = env.getArgument("request");
                Map<String, Object> job = myJob(env, req, PENDING);
                List<String> photos = new ArrayList<>();
                for (int i = 1; i <= 9; i++) photos.add(store(req.get("photo" + i)));
                if (photos.subList(0, 3).contains(null)) throw fail("Three photos are required");
                job.put("addressPlatformData", m("photo1", photos.get(0), "photo2", photos.get(1), "photo3", photos.get(2),
                        "description", req.get("comment"), "lattitude", req.get("latitude"), "longitude", req.get("longitude")));
                job.put("businessPhotos", photos.subList(3, 9).stream().filter(Objects::nonNull).collect(Collectors.toList()));
                for (String key : List.of("comment", "businessNameFound", "businessArea", "isBusinessKnown")) job.put(key, str(req.get(key)));
                job.put("status", VERIFIED);
                job.put("completedAt", now());
                job.put("agentPaymentStatus", "pending");
                return m("isOk", true);
            })
            .dataFetcher("updateProperty", env -> {
                Map<String, Object> req = env.getArgument("request");
                Map<String, Object> p = myProperty(env, req.get("id"));
                if (num(p.get("statusId")) != PROPERTY_PENDING) throw fail("Property is not pending verification");
                if (req.get("agentComment") != null) p.put("agentComment", req.get("agentComment"));
                if (req.get("agentStatusCode") != null || req.get("verificationFailureReason") != null) {
                    p.put("verificationFailureReason", req.get("verificationFailureReason"));
                    p.put("statusId", PROPERTY_FAILED);
                    return p;
                }
                Map<String, Object> ext = (Map<String, Object>) Objects.requireNonNullElse(req.get("exteriorPhotos"), Map.of());
                p.put("exteriorPhotos", m("exteriorPhoto1", store(ext.get("exteriorPhoto1")),
                        "exteriorPhoto2", store(ext.get("exteriorPhoto2")), "exteriorPhoto3", store(ext.get("exteriorPhoto3"))));
                Map<String, Object> basic = (Map<String, Object>) p.computeIfAbsent("propertyBasic", k -> new HashMap<>());
                Map<String, Object> basicIn = (Map<String, Object>) Objects.requireNonNullElse(req.get("propertyBasic"), Map.of());
                for (int i = 1; i <= 6; i++) basic.put("propertyPhoto" + i, store(basicIn.get("propertyPhoto" + i)));
                for (int i = 4; i <= 6; i++) basic.put("photo" + i + "Meta", store(basicIn.get("photo" + i + "Meta")));
                Map<String, Object> at = (Map<String, Object>) req.get("location");
                if (at != null) {
                    p.put("latitude", at.get("latitude"));
                    p.put("longitude", at.get("longitude"));
                }
                p.put("statusId", PROPERTY_VERIFIED);
                return p;
            })
            .dataFetcher("trackings", env -> {
                me(env);
                List<Map<String, Object>> details = (List<Map<String, Object>>) ((Map<String, Object>) env.getArgument("tracking")).get("details");
                for (Map<String, Object> d : details) {
                    Map<String, Object> at = (Map<String, Object>) Objects.requireNonNullElse(d.get("coordinate"), Map.of());
                    track(m("userId", d.get("userId"), "longitude", at.get("x"), "latitude", at.get("y"), "locationAction", "presence",
                            "verificationId", d.get("verificationTypeId"), "verificationType", d.get("verificationType")));
                }
                return m("ok", true, "message", details.size() + " tracking record(s) saved");
            })
            .dataFetcher("submitAgentTrackingData", env -> {
                me(env);
                return track(new HashMap<>(env.getArgument("tracking")));
            })
            .dataFetcher("getAgentPaymentHistoryTotals", env -> {
                Map<String, Object> me = me(env), req = env.getArgument("request");
                List<Map<String, Object>> jobs = jobsOf(me).collect(Collectors.toList());
                List<Map<String, Object>> done = jobs.stream().filter(j -> VERIFIED.equals(j.get("status")))
                        .filter(j -> inRange(j.get("completedAt"), (Map<String, Object>) req.get("dateRange"))).collect(Collectors.toList());
                long late = jobs.stream().filter(Backend::isLate).count();
                long open = jobs.stream().filter(j -> PENDING.equals(j.get("status"))).count();
                // Amounts are money and counts are jobs: a payment still pending awaits approval.
                double pending = sum(done, "pending");
                return m("totalAmountPaid", sum(done, "paid"), "totalAmountApproved", sum(done, "approved"),
                        "totalAmountPending", pending, "totalAmountAwaitingApproval", pending,
                        "totalCountVerified", (double) done.size(), "totalCountUnverifiedNotLate", (double) (open - late),
                        "totalCountUnverifiedLate", (double) late);
            });
    }

    Map<String, Object> track(Map<String, Object> record) {
        List<Map<String, Object>> trackings = (List<Map<String, Object>>) db.computeIfAbsent("trackings", k -> new ArrayList<>());
        record.put("id", (double) trackings.size() + 1);
        if (record.get("createdAt") == null) record.put("createdAt", now());
        trackings.add(record);
        return record;
    }
}
