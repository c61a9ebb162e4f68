// The backend replacement (a stand-in for the app's server, which can't be had): health self-assessment
// questionnaires (port 8081): the list, their questions and options, a submitted score and its result, history.
package backend;

import java.util.ArrayList;
import java.util.List;

import static backend.HealthEndpoints.obj;

class EstimateEndpoints {

    static void register(BackendServer server) {
        Older older = Older.of(server);

        server.handle(8081, "GET", "/estimate/estimate/list", call -> {
            List<Object> list = new ArrayList<>();
            for (Older.Estimate e : older.catalog.estimates) {
                list.add(obj("id", e.id, "estimateName", e.estimateName, "estimatePic", e.estimatePic));
            }
            return list;
        });

        server.handle(8081, "POST", "/estimate/estimate/option", call -> {
            Older.Estimate e = estimate(older, call.str("estimateId"));
            List<Object> questions = new ArrayList<>();
            for (int i = 0; i < e.questions.size(); i++) {
                Older.Question q = e.questions.get(i);
                List<Object> options = new ArrayList<>();
                for (Older.Option o : q.options) {
                    options.add(obj("optionContent", o.optionContent, "optionScore", o.optionScore, "optionType", "1"));
                }
                questions.add(obj("id", q.id, "estimateId", e.id, "orderNum", String.valueOf(i + 1), "questionName", q.questionName,
                        "questionType", "1", "status", "1", "optionList", options));
            }
            return questions;
        });

        server.handle(8081, "POST", "/estimate/estimate/submit", call -> {
            Older.Estimate e = estimate(older, call.str("estimateId"));
            int max = 0;
            for (Older.Question q : e.questions) {
                int best = 0;
                for (Older.Option o : q.options) {
                    best = Math.max(best, o.optionScore);
                }
                max += best;
            }
            double score = Health.number(call.str("score"), -1);
            if (score < 0 || score > max || score != Math.floor(score)) {
                throw new Refused(400, "分数有误");
            }
            Older.EstimateRecord r = new Older.EstimateRecord();
            r.id = older.nextId();
            r.estimate = e;
            r.score = (int) score;
            r.time = System.currentTimeMillis();
            for (Older.Band b : e.bands) {
                if (r.band == null && r.score <= b.max) {
                    r.band = b;
                }
            }
            older.member(call.user).estimates.add(0, r);
            return obj("id", String.valueOf(r.id), "estimateId", e.id);
        });

        server.handle(8081, "POST", "/estimate/estimate/detail", call -> {
            for (Older.EstimateRecord r : older.member(call.user).estimates) {
                if (String.valueOf(r.id).equals(call.str("recordId"))) {
                    return obj("score", String.valueOf(r.score), "result", r.band.result, "conclusion", r.band.conclusion);
                }
            }
            throw new Refused(400, "记录不存在");
        });

        server.handle(8081, "GET", "/estimate/estimate/record", call -> {
            List<Object> list = new ArrayList<>();
            for (Older.EstimateRecord r : older.member(call.user).estimates) {
                list.add(obj("id", String.valueOf(r.id), "estimateId", r.estimate.id, "estimateTime", r.time,
                        "result", r.estimate.estimateName + "：" + r.band.result, "score", String.valueOf(r.score)));
            }
            return list;
        });
    }

    private static Older.Estimate estimate(Older older, String id) {
        for (Older.Estimate e : older.catalog.estimates) {
            if (e.id.equals(id)) {
                return e;
            }
        }
        throw new Refused(400, "评估不存在");
    }
}
