package data;

import kotlin.coroutines.Continuation;

/**
 * A repository whose suspend fetch a RepoResumeContinuation re-enters when the fetch resumes.
 */
public interface Repository {
    Object fetch(Object request, Continuation continuation);
}
