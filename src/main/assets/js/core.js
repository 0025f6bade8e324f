/*
 * Core script of the article web view. Talks to the app through window.bridge.postMessage(JSON):
 * mediaItemClicked / openImageUrl for images and galleries, nativeAction for polls, related
 * articles and translations (answered through handleActionResponse), print for logging.
 */
(function () {
    var callbacks = {};
    var nextActionId = 1;

    function post(message) {
        if (window.bridge) {
            window.bridge.postMessage(JSON.stringify(message));
        }
    }

    window.log = function (value) {
        post({ type: 'print', value: String(value) });
    };

    // Asks the app for an action; callback receives the returned HTML string or null.
    window.nativeAction = function (actionType, request, callback) {
        var actionId = 'action-' + (nextActionId++);
        if (callback) {
            callbacks[actionId] = callback;
        }
        post({ type: 'nativeAction', actionId: actionId, actionType: actionType, request: request || {} });
    };

    window.handleActionResponse = function (actionId, response) {
        var callback = callbacks[actionId];
        delete callbacks[actionId];
        if (callback) {
            callback(response ? response.htmlString : null);
        }
    };

    window.localize = function (translateKey, callback) {
        nativeAction('localize', { translateKey: translateKey }, callback);
    };

    window.stopAllPlayers = function () {
        var players = document.querySelectorAll('video, audio');
        for (var i = 0; i < players.length; i++) {
            players[i].pause();
        }
    };

    function showLazy(element) {
        var background = element.getAttribute('data-background');
        if (background) {
            element.style.backgroundImage = "url('" + background + "')";
        }
        element.classList.remove('lazy');
    }

    function observeLazy(root) {
        var elements = root.querySelectorAll('.lazy');
        if (!('IntersectionObserver' in window)) {
            for (var i = 0; i < elements.length; i++) showLazy(elements[i]);
            return;
        }
        var observer = new IntersectionObserver(function (entries) {
            entries.forEach(function (entry) {
                if (entry.isIntersecting) {
                    observer.unobserve(entry.target);
                    showLazy(entry.target);
                }
            });
        }, { rootMargin: '200px' });
        for (var j = 0; j < elements.length; j++) observer.observe(elements[j]);
    }

    function pollBox(formId) {
        return document.querySelector('.form-box[data-formid="' + formId + '"]');
    }

    function loadPoll(box, showQuestions) {
        var request = { formId: box.getAttribute('data-formid') };
        if (showQuestions !== undefined) {
            request.showQuestions = showQuestions;
        }
        nativeAction('getPollHtml', request, function (html) {
            if (html != null) {
                box.innerHTML = html;
            }
        });
    }

    window.submitPoll = function (formId) {
        if (window.event) {
            window.event.preventDefault();
        }
        var checked = document.querySelector('input[name="poll_' + formId + '"]:checked');
        var box = pollBox(formId);
        if (checked && box) {
            nativeAction('submitPollAnswer', { formId: String(formId), answerId: checked.value }, function () {
                loadPoll(box, false);
            });
        }
        return false;
    };

    window.showQuestionsForPoll = function (formId) {
        var box = pollBox(formId);
        if (box) {
            loadPoll(box, true);
        }
    };

    document.addEventListener('click', function (event) {
        var item = event.target.closest ? event.target.closest('.mediaItem.clickable') : null;
        if (!item) {
            return;
        }
        var mediaItemId = item.getAttribute('data-mediaitem');
        var link = item.getAttribute('data-link');
        if (mediaItemId != null) {
            var page = event.target.closest('[data-index]');
            post({
                type: 'mediaItemClicked',
                mediaItemId: String(mediaItemId),
                targetIndex: page ? Number(page.getAttribute('data-index')) : 0
            });
        } else if (link) {
            post({ type: 'openImageUrl', link: link });
        }
    });

    document.addEventListener('DOMContentLoaded', function () {
        observeLazy(document);
        var polls = document.querySelectorAll('.form-box[data-formid]');
        for (var i = 0; i < polls.length; i++) loadPoll(polls[i]);
        var related = document.getElementById('related-articles');
        if (related) {
            nativeAction('getRelatedArticlesHtml', {}, function (html) {
                if (html) {
                    related.innerHTML = html;
                    observeLazy(related);
                }
            });
        }
    });
})();
