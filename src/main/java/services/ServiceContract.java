package services;

/** What an SDK service is (app.clips.ui2.BaseService is the base of such services). */
public interface ServiceContract {
}
